/*
 * Converts MetricsRecord to and from protobuf bytes with Wire. Fields 1, 2, 3 and 5 are UINT64
 * values, and fields 4 and 6 are repeated ApiError items encoded by
 * MetricsAdapters.elementAdapter. The forward encoder, the reverse encoder, decode and encodedSize
 * share one tag-to-property mapping, so a change to one tag must be made in all four. Zero scalars
 * are left out of the output and read back as zero. Unknown tags are carried through decode and
 * written again on encode.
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

class UInt64RecordAdapter(
  encModeIn: FieldEncoding,
  typeMessage: KClass<*>?,
  messageFqName: String?,
  syntaxOf: Syntax,
  identity: Any?,
  sourceFile: String?
) : ProtoAdapter<MetricsRecord>(
  encModeIn, // fieldEncoding
  typeMessage, // type
  messageFqName, // typeUrl
  syntaxOf, // syntax
  identity as MetricsRecord?, // identity
  sourceFile // sourceFile
) {
  override fun encode(writer: ProtoWriter, value: MetricsRecord) {
    // Zero is the proto default, so it is skipped, and decode starts each scalar at 0, so the
    // value still round trips. The Long is treated as unsigned, so a negative Long encodes as a
    // 10-byte varint.
    if (value.firstValue != 0L) {
      ProtoAdapter.UINT64.encodeWithTag(writer,  1, value.firstValue)
    }
    if (value.secondValue != 0L) {
      ProtoAdapter.UINT64.encodeWithTag(writer,  2, value.secondValue)
    }
    if (value.thirdValue != 0L) {
      ProtoAdapter.UINT64.encodeWithTag(writer,  3, value.thirdValue)
    }
    // Tag 4 sits between tags 3 and 5, so field order in the bytes follows tag numbers rather than
    // property names.
    MetricsAdapters.elementAdapter.asRepeated().encodeWithTag(writer, 4, value.entries)
    if (value.fourthValue != 0L) {
      ProtoAdapter.UINT64.encodeWithTag(writer,  5, value.fourthValue)
    }
    MetricsAdapters.elementAdapter.asRepeated().encodeWithTag(writer, 6, value.otherEntries)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Runs the forward steps backwards because ReverseProtoWriter prepends; the output still holds
   * tags 1 to 6 followed by the unknown fields.
   */
  override fun encode(writer: ReverseProtoWriter, value: MetricsRecord) {
    writer.writeBytes(value.unknownFields)
    MetricsAdapters.elementAdapter.asRepeated().encodeWithTag(writer, 6, value.otherEntries)
    if (value.fourthValue != 0L) {
      ProtoAdapter.UINT64.encodeWithTag(writer,  5, value.fourthValue)
    }
    MetricsAdapters.elementAdapter.asRepeated().encodeWithTag(writer, 4, value.entries)
    if (value.thirdValue != 0L) {
      ProtoAdapter.UINT64.encodeWithTag(writer,  3, value.thirdValue)
    }
    if (value.secondValue != 0L) {
      ProtoAdapter.UINT64.encodeWithTag(writer,  2, value.secondValue)
    }
    if (value.firstValue != 0L) {
      ProtoAdapter.UINT64.encodeWithTag(writer,  1, value.firstValue)
    }
  }

  override fun decode(reader: ProtoReader): MetricsRecord {
    var firstValue: Long = 0
    var secondValue: Long = 0
    var thirdValue: Long = 0
    var fourthValue: Long = 0
    val entries = mutableListOf<ApiError>()
    val otherEntries = mutableListOf<ApiError>()
    val token = reader.beginMessage()
    while (true) {
      val field = reader.nextTag()
      // A scalar tag seen twice keeps its last value, and each tag 4 or 6 adds one decoded element
      // to its own list.
      when (field) {
        1 -> firstValue = ProtoAdapter.UINT64.decode(reader)
        2 -> secondValue = ProtoAdapter.UINT64.decode(reader)
        3 -> thirdValue = ProtoAdapter.UINT64.decode(reader)
        4 -> {
          val x = MetricsAdapters.elementAdapter.decode(reader)
          entries.add(x)
        }
        5 -> fourthValue = ProtoAdapter.UINT64.decode(reader)
        6 -> {
          val x = MetricsAdapters.elementAdapter.decode(reader)
          otherEntries.add(x)
        }
        -1 -> break
        else -> {
          reader.readUnknownField(field)
          continue
        }
      }
    }
    val unknown = reader.endMessageAndGetUnknownFields(token)
    // Constructor order puts entries before fourthValue, matching tag 4 before tag 5.
    return MetricsRecord(
        firstValue,
        secondValue,
        thirdValue,
        entries,
        fourthValue,
        otherEntries,
        unknownFields = unknown
    )
  }

  /**
   * Must equal the byte count of encode. Example: firstValue 300 alone adds 1 key byte plus 2
   * varint bytes, 3 in total; all-zero values with empty lists give just unknownFields.size.
   */
  override fun encodedSize(value: MetricsRecord): Int {
    var out = value.unknownFields.size
    if (value.firstValue != 0L) {
      out += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.firstValue)
    }
    if (value.secondValue != 0L) {
      out += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.secondValue)
    }
    if (value.thirdValue != 0L) {
      out += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.thirdValue)
    }
    out += MetricsAdapters.elementAdapter.asRepeated().encodedSizeWithTag(4, value.entries)
        .toInt()
    if (value.fourthValue != 0L) {
      out += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.fourthValue)
    }
    out += MetricsAdapters.elementAdapter.asRepeated().encodedSizeWithTag(6, value.otherEntries)
        .toInt()
    return out
  }

  /**
   * Each ApiError in both lists is redacted by the element adapter, the four UINT64 values stay as
   * they are, and unknown fields are emptied.
   */
  override fun redact(value: MetricsRecord): MetricsRecord {
    val entries = value.entries
    val redactedEntries = entries.redactElements(MetricsAdapters.elementAdapter)
    val otherEntries = value.otherEntries
    val redactedOtherEntries = otherEntries.redactElements(MetricsAdapters.elementAdapter)
    return value.copy(
        entries = redactedEntries,
        otherEntries = redactedOtherEntries,
        unknownFields = ByteString.EMPTY
    )
  }
}
