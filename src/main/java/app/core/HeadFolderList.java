package app.core;

import java.util.List;

/** HeaderListLambda (kind 2: the folder tiles' slider) under the name OfflineAlbumsContent adds it by. */
public final class HeadFolderList extends HeaderListLambda {
    public HeadFolderList(List items, byte kind) {
        super(items, kind);
    }
}
