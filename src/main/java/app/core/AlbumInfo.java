/*
 * Holds motion artwork as a value compared by content. Two infos are equal when their film and
 * logo strings match, either being possibly null, and their aspect floats compare equal.
 */
package app.core;

import java.util.Objects;

/**
 * Motion artwork found for an album: the looping film, the logo and the film's aspect ratio.
 */
public final class AlbumInfo {
    public final String film;
    public final String logo;
    public final float aspect;

    public AlbumInfo(String film, String logo, float aspect) {
        this.film = film;
        this.logo = logo;
        this.aspect = aspect;
    }

    public final String getFilm() {
        return this.film;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final float getAspect() {
        return this.aspect;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumInfo)) {
            return false;
        }
        AlbumInfo other = (AlbumInfo) obj;
        // Float.compare rather than == makes NaN equal NaN and 0.0 differ from -0.0, in step with
        // Float.hashCode below.
        return Objects.equals(this.film, other.film) && Objects.equals(this.logo, other.logo) && Float.compare(this.aspect, other.aspect) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with the factor 31; a null film or logo contributes 0.
        return (Objects.hashCode(this.film) * 31 + Objects.hashCode(this.logo)) * 31 + Float.hashCode(this.aspect);
    }
}
