package app.core;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests for the fixed content hosts (the music API, the lyrics APIs, the artwork
 * search, song recognition, the update's release feed and APK) to another server, such as the stand-in content server on this machine. It is used only
 * when the setting {@value #SETTING} (a system property holding a base address such as
 * "http://localhost:8089") is given; otherwise the app calls the real hosts.
 */
public final class ContentHosts implements Interceptor {
    public static final String SETTING = "aether.contentServer";

    static final Set<String> HOSTS = new HashSet<>(Arrays.asList(
            "music.youtube.com", "www.youtube.com", "youtubei.googleapis.com",
            "lyrics-api.boidu.dev", "lyrics-api.binimum.org", "unison.boidu.dev", "lyricsplus.mirror-one.example",
            "lyricsplus.mirror-two.example", "lyricsplus.mirror-three.example", "lyricsplus.mirror-four.example",
            "itunes.apple.com", "music.apple.com", "app-feed.example", "api.github.com", "releases.example", "amp.shazam.com",
            "canvas.example"));

    private final HttpUrl target;

    ContentHosts(HttpUrl target) {
        this.target = target;
    }

    /** The redirect the setting asks for, or null when it is not set (or not an address). */
    public static ContentHosts fromSettings() {
        String value = System.getProperty(SETTING);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        HttpUrl target = HttpUrl.parse(value.trim());
        return target == null ? null : new ContentHosts(target);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        if (!HOSTS.contains(url.host())) {
            return chain.proceed(request);
        }
        HttpUrl moved = url.newBuilder()
                .scheme(this.target.scheme())
                .host(this.target.host())
                .port(this.target.port())
                .build();
        return chain.proceed(request.newBuilder().url(moved).header("X-Original-Host", url.host()).build());
    }

    /** The address a plain (non-OkHttp) request for url goes to: on the setting's server when url's host is one of the fixed hosts. */
    public static String redirect(String url) {
        ContentHosts hosts = fromSettings();
        HttpUrl parsed = HttpUrl.parse(url);
        if (hosts == null || parsed == null || !HOSTS.contains(parsed.host())) {
            return url;
        }
        return parsed.newBuilder().scheme(hosts.target.scheme()).host(hosts.target.host()).port(hosts.target.port()).build().toString();
    }
}
