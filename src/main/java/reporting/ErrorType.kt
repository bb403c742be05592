package reporting

/**
 * Where a reported error comes from.
 */
enum class ErrorType { JAVA, NATIVE }
