// Stand-in for the capture SDK's native spike normalizer (a vendor's, not served): only the type its JNI module's calls take; no native code behind it.
package com.lanlazo.misnap.document.internal

class SpikeNormalizer
