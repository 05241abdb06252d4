/*
 * Holds one shelf of items with a required title, an optional strapline and more destination, a
 * style and a wide flag. It defines value equality, hashing and a readable string over all six
 * fields.
 */
package app.core;

import java.util.ArrayList;

public final class Shelf {
    
    
    public final String title;
    public final String strapline;
    public final ShelfStyle style;
    
    
    public final ArrayList items;
    
    
    public final boolean wide;
    public final Destination more;
    
    
    public Shelf(String title, ArrayList items, String strapline, ShelfStyle style, boolean wide, Destination more) {
        // Forces a NullPointerException for a null title; the other arguments are not checked
        // here.
        title.getClass();
        
        this.title = title;
        this.items = items;
        this.strapline = strapline;
        this.style = style;
        this.wide = wide;
        this.more = more;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if ((obj instanceof Shelf)) {
            final Shelf shelf = (Shelf)obj;
            
            // Style is compared by reference, and items through its own equals, so items must be
            // non-null.
            return  LayoutHelper.equalsNullSafe(this.title, shelf.title)
                            && this.items.equals(shelf.items)
                            && LayoutHelper.equalsNullSafe(this.strapline, shelf.strapline)
                            && this.style == shelf.style
                            && this.wide == shelf.wide
                            && LayoutHelper.equalsNullSafe(this.more, shelf.more);
        }
        return false;
    }


    @Override
    public final int hashCode() {        
        // The fields are folded in the order title, items, strapline, style, wide, more with
        // multiplier 31. A null strapline or more counts as 0, while title, items and style must
        // be non-null.
        final int titleHash = this.title.hashCode() * 31;
        
        final int itemsHash = (titleHash + this.items.hashCode()) * 31;
        
        final String strapline = this.strapline;
        
        final int hash = DataSupport.hashWithBoolean((this.style.hashCode() + (itemsHash + (strapline == null ? 0 : strapline.hashCode())) * 31) * 31, 31, this.wide);
        
        final Destination more = this.more;
        
        return hash + (more != null ? more.hashCode() : 0);
    }


    @Override
    public final String toString() {
        return "Shelf(title=" + this.title + ", items=" + this.items + ", strapline=" + this.strapline + ", style=" + this.style + ", wide=" + this.wide + ", more=" + this.more + ")";
    }
}
