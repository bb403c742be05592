// Stand-in for the capture SDK's UserAction (the prompt a frame's analysis gives the user), on the tree's UserActionSerializers base.
package com.lanlazo.misnap.core

sealed class UserAction : UserActionSerializers() {
    object NONE : UserAction()

    sealed class Face : UserAction() {
        object NOT_FOUND : Face()
        object MULTIPLE_FACES : Face()
        object STRAIGHTEN : Face()
        object TOO_FAR : Face()
        object TOO_CLOSE : Face()
        object OPEN_EYES : Face()
        object SMILE : Face()
        object STOP_SMILE : Face()
        object HOLD_STILL : Face()
        object PRESS_MANUAL_BUTTON : Face()
    }

    sealed class Document : UserAction() {
        object NOT_FOUND : Document()
        object WRONG_DOCUMENT : Document()
        object REDUCE_GLARE : Document()
        object HOLD_STILL : Document()
        object TOO_DARK : Document()
        object TOO_BRIGHT : Document()
        object TOO_CLOSE : Document()
        object TOO_FAR : Document()
        object STRAIGHTEN : Document()
        object USE_PLAIN_BACKGROUND : Document()
        object USE_DARK_BACKGROUND : Document()
    }

    sealed class Barcode : UserAction() {
        object NOT_FOUND : Barcode()
    }
}
