package app.core;

// Stand-in for a batch of meshes drawn with one paint, each with the progress uniform "t" (DispatchLambda kind 16).
public class MeshBatch {
    public final java.util.ArrayList meshes = new java.util.ArrayList();
    public final android.graphics.Paint paint = new android.graphics.Paint();
}
