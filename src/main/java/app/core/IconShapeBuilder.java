package app.core;

import kotlin.Unit;

/**
 * The outlines IconPainter builds as paths on its 24-unit grid, times scale: kind 0 the sleep moon, 1 the
 * profile's shoulders, 2 the bell, 3 the cast screen's corner-open frame, 4 the trash can's body, 5 the heart.
 */
public final class IconShapeBuilder implements ComposeFunction {
    public final float scale;
    public final byte kind;

    public IconShapeBuilder(float scale, byte kind) {
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target) {
        MoveOp path = (MoveOp) target;
        float s = this.scale;
        switch (this.kind) {
            case 0:
                path.moveTo(20.0F * s, 14.5F * s);
                path.cubicTo(18.8F * s, 18.0F * s, 15.6F * s, 20.5F * s, 11.8F * s, 20.5F * s);
                path.cubicTo(7.0F * s, 20.5F * s, 3.5F * s, 17.0F * s, 3.5F * s, 12.2F * s);
                path.cubicTo(3.5F * s, 8.4F * s, 6.0F * s, 5.2F * s, 9.5F * s, 4.0F * s);
                path.cubicTo(9.0F * s, 5.0F * s, 8.8F * s, 6.1F * s, 8.8F * s, 7.3F * s);
                path.cubicTo(8.8F * s, 11.8F * s, 12.2F * s, 15.2F * s, 16.7F * s, 15.2F * s);
                path.cubicTo(17.9F * s, 15.2F * s, 19.0F * s, 15.0F * s, 20.0F * s, 14.5F * s);
                path.close();
                break;
            case 1:
                path.moveTo(4.0F * s, 21.0F * s);
                path.cubicTo(4.0F * s, 16.6F * s, 7.6F * s, 14.0F * s, 12.0F * s, 14.0F * s);
                path.cubicTo(16.4F * s, 14.0F * s, 20.0F * s, 16.6F * s, 20.0F * s, 21.0F * s);
                path.close();
                break;
            case 2:
                path.moveTo(6.0F * s, 16.5F * s);
                path.lineTo(6.0F * s, 11.0F * s);
                path.cubicTo(6.0F * s, 7.7F * s, 8.7F * s, 5.0F * s, 12.0F * s, 5.0F * s);
                path.cubicTo(15.3F * s, 5.0F * s, 18.0F * s, 7.7F * s, 18.0F * s, 11.0F * s);
                path.lineTo(18.0F * s, 16.5F * s);
                path.moveTo(4.5F * s, 16.5F * s);
                path.lineTo(19.5F * s, 16.5F * s);
                break;
            case 3:
                path.moveTo(3.0F * s, 9.0F * s);
                path.lineTo(3.0F * s, 6.5F * s);
                path.cubicTo(3.0F * s, 5.7F * s, 3.7F * s, 5.0F * s, 4.5F * s, 5.0F * s);
                path.lineTo(19.5F * s, 5.0F * s);
                path.cubicTo(20.3F * s, 5.0F * s, 21.0F * s, 5.7F * s, 21.0F * s, 6.5F * s);
                path.lineTo(21.0F * s, 17.5F * s);
                path.cubicTo(21.0F * s, 18.3F * s, 20.3F * s, 19.0F * s, 19.5F * s, 19.0F * s);
                path.lineTo(14.0F * s, 19.0F * s);
                break;
            case 4:
                path.moveTo(5.5F * s, 8.5F * s);
                path.lineTo(6.8F * s, 20.0F * s);
                path.cubicTo(6.9F * s, 20.6F * s, 7.4F * s, 21.0F * s, 8.0F * s, 21.0F * s);
                path.lineTo(16.0F * s, 21.0F * s);
                path.cubicTo(16.6F * s, 21.0F * s, 17.1F * s, 20.6F * s, 17.2F * s, 20.0F * s);
                path.lineTo(18.5F * s, 8.5F * s);
                path.close();
                break;
            default:
                path.moveTo(12.0F * s, 20.5F * s);
                path.cubicTo(5.0F * s, 15.5F * s, 2.5F * s, 12.0F * s, 2.5F * s, 8.5F * s);
                path.cubicTo(2.5F * s, 5.5F * s, 4.8F * s, 3.5F * s, 7.5F * s, 3.5F * s);
                path.cubicTo(9.3F * s, 3.5F * s, 11.0F * s, 4.5F * s, 12.0F * s, 6.0F * s);
                path.cubicTo(13.0F * s, 4.5F * s, 14.7F * s, 3.5F * s, 16.5F * s, 3.5F * s);
                path.cubicTo(19.2F * s, 3.5F * s, 21.5F * s, 5.5F * s, 21.5F * s, 8.5F * s);
                path.cubicTo(21.5F * s, 12.0F * s, 19.0F * s, 15.5F * s, 12.0F * s, 20.5F * s);
                path.close();
                break;
        }
        return Unit.INSTANCE;
    }
}
