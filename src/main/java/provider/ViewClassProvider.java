package provider;

import java.util.Set;

/**
 * Gives the view classes the session replay tracks (viewtypes.StorageHolder, DefaultViewClasses); written from that
 * one implementer.
 */
public interface ViewClassProvider {

    Set getViewClasses();
}
