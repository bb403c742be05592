package unnamed

import com.squareup.wire.WireEnum

/**
 * The allocator modes that [AllocatorModeAdapter] decodes (the proto enum is missing from the tree; written from that
 * adapter): values 0 and 1.
 */
enum class EventTracker(override val value: Int) : WireEnum {
    GWP_ASAN(0),
    SCUDO(1);

    companion object
}
