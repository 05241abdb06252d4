package app.core;

// Stand-in for protobuf's GeneratedMessageLite.Builder under the name the message builders extend: a builder
// over the generated message it fills (builder).
public abstract class TextNode {
    public GeneratedMessageBase builder;

    protected TextNode(GeneratedMessageBase message) {
        this.builder = message;
    }
}
