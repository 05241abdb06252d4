package app.core;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/**
 * TLS certificate pinning for the app's network hosts.
 *
 * Each hostname has several SPKI pins. When OkHttp connects to a pinned
 * host, it verifies that a certificate's SPKI hash matches one of the
 * configured pins. If none match, the connection is refused.
 */
public abstract class CertificatePinning {

    /** The configured pinner instance. Built once at class init. */
    public static final CertificatePinner PINNER;

    static {
        // Each add registers its pins for that exact hostname only; subdomains are not covered. A
        // connection passes if any certificate in the chain matches any one pin listed for its
        // host.
        CertificatePinner.Builder b = new CertificatePinner.Builder();

        b.add("database.example",
                "sha256/kIdp6NNEd8wsugYyyIYFsi1ylMCED3hZbSR8ZFsa/A4=",
                "sha256/vh78KSg1Ry4NaqGDV10w/cTb9VH3BQUZoCWNa93W/EY=",
                "sha256/mEflZT5enoR1FuXLgYYGqnVEoZvmf9c2bVBpiOjYQ0c=",
                "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI="
        );

        b.add("storage.example",
                "sha256/brzvtCELCIZUo4sD/qPX0ccRtPsd3DY6RfmxpOU9oB4=",
                "sha256/sCkq5UWXjg+7mKu9lMhhYF5bGLsy7VI/UNW3tccdR7w=",
                "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=",
                "sha256/kIdp6NNEd8wsugYyyIYFsi1ylMCED3hZbSR8ZFsa/A4=",
                "sha256/mEflZT5enoR1FuXLgYYGqnVEoZvmf9c2bVBpiOjYQ0c="
        );

        // Several hosts list the same pins, so replacing a pin means updating every host that
        // lists it.
        b.add("site.example",
                "sha256/brzvtCELCIZUo4sD/qPX0ccRtPsd3DY6RfmxpOU9oB4=",
                "sha256/sCkq5UWXjg+7mKu9lMhhYF5bGLsy7VI/UNW3tccdR7w=",
                "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=",
                "sha256/kIdp6NNEd8wsugYyyIYFsi1ylMCED3hZbSR8ZFsa/A4=",
                "sha256/mEflZT5enoR1FuXLgYYGqnVEoZvmf9c2bVBpiOjYQ0c="
        );

        // ── GitHub ──
        b.add("github.com",
                "sha256/ZSagvDzjltLkewXEBuDxIzpW/dpVw1Juvvmd0hhkzdY=",
                "sha256/sLVjNUaFYfW7n6EtgBeEpjOlcnBdNPMrZDRF36iwBdE=",
                "sha256/LoMHBotttiDko50Gi13uXW71eIy7LAttI+rYT8wXF4w=",
                "sha256/fk6IOKit1ild5647BH06ujSIq5XbCgqlbYl6ANhhi88="
        );

        // Listing several pins per host lets a key rotation pass as long as one listed key stays
        // in the served chain.
        b.add("api.github.com",
                "sha256/ZSagvDzjltLkewXEBuDxIzpW/dpVw1Juvvmd0hhkzdY=",
                "sha256/sLVjNUaFYfW7n6EtgBeEpjOlcnBdNPMrZDRF36iwBdE=",
                "sha256/LoMHBotttiDko50Gi13uXW71eIy7LAttI+rYT8wXF4w=",
                "sha256/fk6IOKit1ild5647BH06ujSIq5XbCgqlbYl6ANhhi88="
        );

        // ── GitHub CDN/Downloads — release asset hosts ──
        b.add("objects.githubusercontent.com",
                "sha256/LoMHBotttiDko50Gi13uXW71eIy7LAttI+rYT8wXF4w=",
                "sha256/fk6IOKit1ild5647BH06ujSIq5XbCgqlbYl6ANhhi88=",
                "sha256/sLVjNUaFYfW7n6EtgBeEpjOlcnBdNPMrZDRF36iwBdE=",
                "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI="
        );

        b.add("release-assets.githubusercontent.com",
                "sha256/LoMHBotttiDko50Gi13uXW71eIy7LAttI+rYT8wXF4w=",
                "sha256/fk6IOKit1ild5647BH06ujSIq5XbCgqlbYl6ANhhi88=",
                "sha256/sLVjNUaFYfW7n6EtgBeEpjOlcnBdNPMrZDRF36iwBdE=",
                "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI="
        );

        // Each pin carries its own host pattern, so a hash repeated across hosts stays a separate
        // entry in the set.
        PINNER = b.build();
    }

    /**
     * Apply certificate pinning to an OkHttpClient.Builder.
     */
    public static void applyPinning(OkHttpClient.Builder builder) {
        // Must run before builder.build(); a client that is already built keeps its old pinner.
        builder.certificatePinner(PINNER);
    }
}
