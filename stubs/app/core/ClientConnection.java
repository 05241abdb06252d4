package app.core;

// Stand-in for Play services' connection of one API's client in the API manager: the client the calls are made on.
public final class ClientConnection {
    public final ApiClient request;

    public ClientConnection(ApiClient request) {
        this.request = request;
    }
}
