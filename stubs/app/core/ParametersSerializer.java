package app.core;

// Stand-in for Tink's ParametersSerializer as AesSivProtoSerialization makes it: the parameters class and the function
// that serializes it.
public final class ParametersSerializer {
    public final Class parametersClass;
    public final ParamSerializerFunction function;

    public ParametersSerializer(Class parametersClass, ParamSerializerFunction function) {
        this.parametersClass = parametersClass;
        this.function = function;
    }
}
