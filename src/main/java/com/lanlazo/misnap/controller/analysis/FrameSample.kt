package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.Frame

/**
 * @param frame the frame to save as part of the iad.
 * @param timestamp the timestamp of the frame, used for Timeframe to calculate age of frame.
 */
internal data class FrameSample(
    val frame: Frame,
    override val timestamp: Long
) : Comparable<FrameSample>, Timeframe.Timed {

    /**
     * Orders by timestamp. The Long difference is cut to Int, so ordering holds only for gaps
     * within Int range.
     */
    override fun compareTo(other: FrameSample) = (timestamp - other.timestamp).toInt()

    override fun toString() = "IadFrame(frame=$frame, timestamp=$timestamp)"
}
