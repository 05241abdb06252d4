package app.core;

// Stand-in for a Play services API client: a service client for one API, whose calls go through the API manager.
public abstract class ApiClient extends ServiceClient {
    public ApiManager manager;
}
