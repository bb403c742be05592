// Stand-in for the capture SDK's native image converter wrapper (a vendor's, not served): the library it wraps is not here, so ImageConverterLoader's load fails and it says so.
package com.lanlazo.misnap.core.internal

class ImageConverterNativeWrapper
