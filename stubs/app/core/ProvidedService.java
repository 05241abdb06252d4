package app.core;

// Stand-in: the service type SwitchFactory kind 9 registers its lazily made network client under.
public interface ProvidedService {
}
