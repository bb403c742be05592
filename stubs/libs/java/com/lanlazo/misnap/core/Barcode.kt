// Stand-in for the capture SDK's detected barcode (a vendor's, not served): the type a barcode analysis result holds; there is no barcode detector here.
package com.lanlazo.misnap.core

class Barcode
