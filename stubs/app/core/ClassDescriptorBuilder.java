package app.core;

// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder as SwitchSupplier's kind 19 makes one: the serial name and the element names added to it.

import java.util.ArrayList;
import java.util.List;

public final class ClassDescriptorBuilder {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();

    public ClassDescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }
}
