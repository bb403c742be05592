/*
 * Static helpers that build strings with StringBuilder, set text on views, validate values before
 * logging, create exceptions and assemble camera surface combinations. Most string helpers either
 * mutate the builder they are given and return its whole text, or start a new builder seeded with
 * their arguments for the caller to continue.
 */
package com.welriren.mobilebanking.controllers.adapter.Payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import app.logging2.LogLineHandler
import app.logging2.Logger
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.contract.exceptions.InvalidOperationException
import java.io.PrintWriter
import okio.Path
import org.apache.commons.imaging.formats.tiff.TiffField

object PaymentTextUtils {

    @JvmStatic
    fun appendStackTrace(e: Throwable, message: StringBuilder): String = message.append(android.util.Log.getStackTraceString(e)).toString()

    @JvmStatic
    fun setTextWithPrefix(view: AppCompatTextView, prefix: String, text: String?) {
        // A null text is concatenated as the word "null", not dropped.
        view.text = prefix + text
    }

    @JvmStatic
    fun checkAndPostFirst(value: String?, typeName: String, message: String) {
        // A null value throws IllegalStateException with typeName as its message before anything
        // is logged. The second variant below differs only in the handler's argument.
        checkNotNull(value) { typeName }
        Logger.dispatch(message, LogLineHandler(0))
    }

    @JvmStatic
    fun appendFourStrings(sb: StringBuilder, s1: String, s2: String, s3: String, s4: String) {
        // Returns nothing, so the caller reads the result from its own builder.
        sb.append(s1)
        sb.append(s2)
        sb.append(s3)
        sb.append(s4)
    }

    @JvmStatic
    fun checkAndPostSecond(value: String?, typeName: String, message: String) {
        checkNotNull(value) { typeName }
        Logger.dispatch(message, LogLineHandler(1))
    }

    @JvmStatic
    fun scaledOffset(value: Float, param1: Float, param2: Float, c: Float): Float {
        // For example, value 5, param1 2, param2 3 and c 1 give (5 - 2) * 3 + 1 = 10.
        return (value - param1) * param2 + c
    }

    @JvmStatic
    fun sumFourInts(a: Int, b: Int, c: Int, d: Int): Int {
        // Int addition wraps on overflow, so Int.MAX_VALUE plus 1 gives Int.MIN_VALUE.
        return a + b + c + d
    }

    @JvmStatic
    fun inflateView(parent: ViewGroup, resId: Int, holder: ViewGroup?, flag: Boolean): View {
        // The inflater comes from the parent's context, while holder is the root passed to
        // inflate. When flag is true and holder is not null, inflate returns holder rather than
        // the new view.
        return LayoutInflater.from(parent.context).inflate(resId, holder, flag)
    }

    /**
     * Returns a new SurfaceCombination, not the one just added, so the caller goes on with a fresh builder.
     */
    @JvmStatic
    fun addAndCreate(list: ArrayList<SurfaceCombination>, element: SurfaceCombination): SurfaceCombination {
        list.add(element)
        return SurfaceCombination()
    }

    @JvmStatic
    fun logErrorAndCreate(logger: Log.Companion, message: String, s: String): InvalidOperationException {
        // The exception is logged and returned but not thrown, so the caller must throw it.
        logger.getLogger().error(message)
        return InvalidOperationException(s)
    }

    @JvmStatic
    fun createClassCastException(iterator: Iterator<*>): ClassCastException {
        val first = iterator.next()
        first!!.javaClass
        return ClassCastException()
    }

    @JvmStatic
    fun concatWithCharSuffix(s: Char, param1: String, param2: String): String {
        // The char parameter comes first but is appended last, so ('!', "a", "b") gives "ab!".
        return StringBuilder(param1).append(param2).append(s).toString()
    }

    @JvmStatic
    fun concatInt(value: Int, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatIntWithSuffix(value: Int, prefix: String, suffix: String): String {
        // Numbers are appended in decimal, so (7, "#", ";") gives "#7;".
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun concatLong(value: Long, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun buildErrorMessage(e: Exception, sb: StringBuilder): String = appendExceptionMessage(e, sb)

    @JvmStatic
    fun appendExceptionMessage(e: Exception, sb: StringBuilder): String {
        // A null message is appended as the word "null".
        sb.append(e.message)
        return sb.toString()
    }

    @JvmStatic
    fun concatStrings(s1: String, s2: String): String {
        return StringBuilder(s1).append(s2).toString()
    }

    @JvmStatic
    fun replaceAllText(text: String, replaceRegex: String, replacement: String): String {
        return Regex(text).replace(replaceRegex, replacement)
    }

    @JvmStatic
    fun appendIntAndChar(sb: StringBuilder, value: Int, ch: Char): String {
        // Both append helpers mutate the passed builder and return all of its text, not just the
        // appended part.
        sb.append(value)
        sb.append(ch)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringAndChar(sb: StringBuilder, value: String, ch: Char): String {
        sb.append(value)
        sb.append(ch)
        return sb.toString()
    }

    @JvmStatic
    fun appendFieldTypeName(sb: StringBuilder, prefix: String, separator: String, field: TiffField): String {
        sb.append(prefix)
        sb.append(separator)
        // Appends the field type's name after the prefix and separator, with nothing in between.
        sb.append(field.fieldType.name)
        return sb.toString()
    }

    @JvmStatic
    fun concatPath(path: Path, prefix: String): String {
        // The path is appended through its string form.
        return StringBuilder(prefix).append(path).toString()
    }

    @JvmStatic
    fun newBuilderWithIntAndSuffix(value: Int, prefix: String, suffix: String): StringBuilder {
        // These return the builder itself so callers can keep appending.
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun newBuilderWithString(value: String): StringBuilder {
        return StringBuilder().append(value)
    }

    @JvmStatic
    fun newBuilderWithStrings(s1: String, s2: String): StringBuilder {
        return StringBuilder().append(s1).append(s2)
    }

    @JvmStatic
    fun newBuilderWithThreeStrings(s1: String, s2: String, s3: String): StringBuilder {
        return StringBuilder(s1).append(s2).append(s3)
    }

    @JvmStatic
    fun printAndResetBuilder(sb: StringBuilder, value: Int, writer: PrintWriter, suffix: String): StringBuilder {
        sb.append(value)
        // Prints the builder's whole text as one line, then returns a new builder seeded with the
        // suffix. The old builder is left as is.
        writer.println(sb.toString())
        return StringBuilder(suffix)
    }

    @JvmStatic
    fun appendHex(value: Int, suffix: String, sb: StringBuilder) {
        // Lowercase hex with no prefix, and negatives in two's complement. For example, 255 gives
        // "ff" and -1 gives "ffffffff".
        sb.append(Integer.toHexString(value))
        sb.append(suffix)
    }

    @JvmStatic
    fun setTextFromResource(view: View, resId: Int, textView: AppCompatTextView) {
        // The view's context resolves the string, so resId must name a string resource.
        textView.text = view.context.getString(resId)
    }

    @JvmStatic
    fun setTextConcatenated(textView: AppCompatTextView, s1: String, s2: String) {
        textView.text = StringBuilder(s1).append(s2).toString()
    }

    @JvmStatic
    fun addTimedRequest(config: SurfaceConfig.ConfigType, option: SurfaceConfig.ConfigSize, value: Long, builder: SurfaceCombination) {
        // Picks the StreamUseCase whose value equals the given long. If none matches, first throws
        // NoSuchElementException and nothing is added.
        builder.addSurfaceConfig(SurfaceConfig.create(config, option, StreamUseCase.entries.first { it.value == value }))
    }
}
