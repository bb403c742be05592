// Stand-in for the capture SDK's CaptureController: the base of the controller states, which the tree's DefaultController extends.
package com.lanlazo.misnap.controller

abstract class CaptureController
