package app.core;

// Stand-in for a Play services API client: a service client for one API.
public abstract class ApiClient extends ServiceClient {
}
