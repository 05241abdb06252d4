package app.core;

import java.util.Comparator;

// Stand-in: the comparator kinds SwitchFactory sorts its providers with (kind 6 the plug-in providers, kind 7
// the extension providers). The providers carry no key its callers read, so both keep the order given
// (the sort is stable).
public final class FieldComparator implements Comparator<Object> {
    public final byte kind;

    public FieldComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return 0;
    }
}
