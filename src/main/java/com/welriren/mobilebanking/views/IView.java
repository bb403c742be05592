package com.welriren.mobilebanking.views;

/**
 * IView is the marker interface for the view layer.  There are no
 * methods contained by this interface.
 */
public interface IView {

}
