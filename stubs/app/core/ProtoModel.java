package app.core;

// Stand-in for the Tink key FlagProvider's type code 8 builds a primitive from; nothing makes one.
public abstract class ProtoModel extends BaseModel {
}
