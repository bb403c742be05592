/*
 * Serializes DataFailure with Wire: field 1 holds message as a string and field 2 holds repeated
 * StringItem details, each item handled by StringItemAdapter.itemAdapter. encode, encodedSize and
 * decode must agree on these tags. Unknown tags survive a decode/encode round trip, while redact
 * drops them.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import kotlin.reflect.KClass
import okio.ByteString

class StringListAdapter(
  encModeIn: FieldEncoding,
  typeMessage: KClass<*>?,
  messageFqName: String?,
  syntax: Syntax,
  identity: Any?,
  sourceFile: String?
) : ProtoAdapter<DataFailure>(
  encModeIn, // fieldEncoding
  typeMessage, // type
  messageFqName, // typeUrl
  syntax, // syntax
  identity as DataFailure?, // identity
  sourceFile // sourceFile
) {
  override fun encode(writer: ProtoWriter, value: DataFailure) {
    // An empty message is left out, matching the empty-string default in decode; an empty details
    // list writes no bytes.
    if (value.message != "") {
      ProtoAdapter.STRING.encodeWithTag(writer,  1, value.message)
    }
    StringItemAdapter.itemAdapter.asRepeated().encodeWithTag(writer, 2, value.details)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so calls run opposite to the forward encoder
   * and the output bytes come out in the same order.
   */
  override fun encode(writer: ReverseProtoWriter, value: DataFailure) {
    writer.writeBytes(value.unknownFields)
    StringItemAdapter.itemAdapter.asRepeated().encodeWithTag(writer, 2, value.details)
    if (value.message != "") {
      ProtoAdapter.STRING.encodeWithTag(writer,  1, value.message)
    }
  }

  override fun decode(reader: ProtoReader): DataFailure {
    var str = ""
    val list = mutableListOf<StringItem>()
    val token = reader.beginMessage()
    while (true) {
      // nextTag returns -1 at the end of the message; a repeated tag 1 overwrites message, while
      // every tag 2 appends one item.
      val field = reader.nextTag()
      when (field) {
        1 -> str = ProtoAdapter.STRING.decode(reader)
        2 -> {
          val x = StringItemAdapter.itemAdapter.decode(reader)
          list.add(x)
        }
        -1 -> break
        else -> {
          // Unrecognized tags are kept by the reader and come back from
          // endMessageAndGetUnknownFields.
          reader.readUnknownField(field)
          continue
        }
      }
    }
    val unknown = reader.endMessageAndGetUnknownFields(token)
    return DataFailure(
        str,
        list,
        unknownFields = unknown
    )
  }

  /**
   * Example: message "ab" with no details and no unknown fields gives 1 tag byte + 1 length byte +
   * 2 bytes = 4.
   */
  override fun encodedSize(value: DataFailure): Int {
    var out = value.unknownFields.size
    if (value.message != "") {
      out += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
    }
    out += StringItemAdapter.itemAdapter.asRepeated().encodedSizeWithTag(2, value.details)
        .toInt()
    return out
  }

  /**
   * message is kept as is; only detail items pass through the item adapter's redact, and unknown
   * fields are cleared.
   */
  override fun redact(value: DataFailure): DataFailure {
    val x = value.details
    val xParams = x.redactElements(StringItemAdapter.itemAdapter)
    return value.copy(
        details = xParams,
        unknownFields = ByteString.EMPTY
    )
  }
}
