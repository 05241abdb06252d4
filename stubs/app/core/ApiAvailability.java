package app.core;

// Stand-in for Play services' light availability checker, the base of GoogleApiAvailability (which answers for the
// stand-in services); a service client only holds it.
public class ApiAvailability {
}
