package app.core;

// Stand-in for Compose's DrawContext under its raw name, as InverseTransformScope reads a draw scope's: J its size
// (packed), A its canvas, whose j concatenates a 4x4 matrix.
public interface g54 {
    long J();

    Canvas A();

    interface Canvas {
        void j(float[] matrix);
    }
}
