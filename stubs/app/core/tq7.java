package app.core;

// Stand-in for the zip reader's NTFS-attribute lambda under its shrunk name: attribute 1 holds the modified, accessed and created times (Windows file times), read into the three holders.
public final class tq7 implements re2 {
    public final al5 modifiedTime;
    public final ji5 input;
    public final al5 accessTime;
    public final al5 createTime;

    public tq7(al5 modifiedTime, ji5 input, al5 accessTime, al5 createTime) {
        this.modifiedTime = modifiedTime;
        this.input = input;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }

    @Override
    public Object invoke(Object attributeId, Object attributeSize) {
        if ((Integer) attributeId == 1) {
            if (this.modifiedTime.a != null) {
                h32.n("bad zip: NTFS extra attribute tag 0x0001 repeated");
            }
            if ((Long) attributeSize != 24L) {
                h32.n("bad zip: NTFS extra attribute tag 0x0001 size != 24");
            }
            this.modifiedTime.a = this.input.t();
            this.accessTime.a = this.input.t();
            this.createTime.a = this.input.t();
        }
        return k87.a;
    }
}
