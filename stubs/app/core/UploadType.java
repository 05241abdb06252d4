package app.core;

// Stand-in for the measurement SDK's upload types of a stored batch (SGTM_CLIENT: for a server-side tagging client).
public enum UploadType {
    SGTM_CLIENT
}
