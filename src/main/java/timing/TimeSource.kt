package timing

public interface TimeSource {

    /**
     * Returns a time mark of an current moment in time.
     */
    public fun markNow(): TimeMark

    /**
     * A [TimeSource] whose time marks can be compared with each other.
     */
    public interface MarkableTimeSource : TimeSource {
        /**
         * The narrowed return type lets callers subtract and compare marks from one source.
         */
        public override fun markNow(): ComparableTimeMark
    }

    /**
     * A [TimeSource] backed by the readings of [TimeClock].
     */
    public object MonotonicTimeSource : MarkableTimeSource {
        /**
         * Returns a time mark of an current moment in time.
         */
        override fun markNow(): ComparableTimeMark = LongTimeMark(reading())

        /**
         * Returns the current reading of [TimeClock].
         */
        fun reading(): Long = TimeClock.read()

        override fun toString(): String = TimeClock.toString()

        /**
         * A [ComparableTimeMark] used by [TimeSource.MonotonicTimeSource].
         *
         * The [reading] parameter holds the reading of [TimeClock] taken when the mark was created.
         */
        @JvmInline
        public value class LongTimeMark(private val reading: Long) : ComparableTimeMark {
            // Elapsed time is the difference between the current TimeClock reading and the reading
            // stored when this mark was created.
            override fun elapsedNow(): Duration = TimeClock.elapsedFrom(reading)

            override fun minus(other: ComparableTimeMark): Duration {
                // Marks from any other source fail here with IllegalArgumentException rather than
                // giving a meaningless duration.
                require(other is LongTimeMark) { "Subtracting or comparing time marks from different time sources is not possible: ${toString()} and $other" }
                // The smart cast makes this call resolve to the LongTimeMark overload below, so it
                // does not recurse.
                return minus(other)
            }

            fun minus(other: LongTimeMark): Duration = TimeClock.minus(reading, other.reading)

            override fun toString(): String = "ValueTimeMark(reading=$reading)"
        }
    }
}
