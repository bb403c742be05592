/*
 * Holds fixed tables that turn a base text size into a scaled one, keyed first by scale factor and
 * then by base size. Nothing is computed: every value is written out, so a lookup is two exact map
 * gets, first with the scale and then with the base size. Keys are boxed Floats, so a get needs a
 * Float equal to the key, such as 1.2F; a Double 1.2 or an unlisted factor like 1.25F finds
 * nothing. Both fields are typed Object, so callers must cast them to a map before use.
 */
package app.binding;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Each of the seven scale tables has the same nine base sizes, from 8 to 100, and no entries
 * between them, so a base size of 16 returns null. Values are not simply base times scale: at 1.5,
 * 8 gives 12 as the product would, but 14 gives 22 instead of 21 and 18 gives 24 instead of 27, so
 * large text grows less. Base 100 maps to itself in every table, and 30 does too except at 1.8,
 * where it becomes 34.
 */
public abstract class TextSizeTables {

    /**
     * maps a scale to a table from base text size to scaled text size
     */
    public static final Object scaleTables = MapsKt.mapOf(
            new Pair<>(1.05F, MapsKt.mapOf(
                    new Pair<>(8F, 8.4F),
                    new Pair<>(10F, 10.5F),
                    new Pair<>(12F, 12.6F),
                    new Pair<>(14F, 14.8F),
                    new Pair<>(18F, 18.6F),
                    new Pair<>(20F, 20.6F),
                    new Pair<>(24F, 24.4F),
                    new Pair<>(30F, 30F),
                    new Pair<>(100F, 100F)
            )),

            new Pair<>(1.1F, MapsKt.mapOf(
                    new Pair<>(8F, 8.8F),
                    new Pair<>(10F, 11F),
                    new Pair<>(12F, 13.2F),
                    new Pair<>(14F, 15.6F),
                    new Pair<>(18F, 19.2F),
                    new Pair<>(20F, 21.2F),
                    new Pair<>(24F, 24.8F),
                    new Pair<>(30F, 30F),
                    new Pair<>(100F, 100F)
            )),

            new Pair<>(1.15F, MapsKt.mapOf(
                    new Pair<>(8F, 9.2F),
                    new Pair<>(10F, 11.5F),
                    new Pair<>(12F, 13.8F),
                    new Pair<>(14F, 16.4F),
                    new Pair<>(18F, 19.8F),
                    new Pair<>(20F, 21.8F),
                    new Pair<>(24F, 25.2F),
                    new Pair<>(30F, 30F),
                    new Pair<>(100F, 100F)
            )),


            new Pair<>(1.2F, MapsKt.mapOf(
                    new Pair<>(8F, 9.6F),
                    new Pair<>(10F, 12F),
                    new Pair<>(12F, 14.4F),
                    new Pair<>(14F, 17.2F),
                    new Pair<>(18F, 20.4F),
                    new Pair<>(20F, 22.4F),
                    new Pair<>(24F, 25.6F),
                    new Pair<>(30F, 30F),
                    new Pair<>(100F, 100F)
            )),

            new Pair<>(1.3F, MapsKt.mapOf(
                    new Pair<>(8F, 10.4F),
                    new Pair<>(10F, 13F),
                    new Pair<>(12F, 15.6F),
                    new Pair<>(14F, 18.8F),
                    new Pair<>(18F, 21.6F),
                    new Pair<>(20F, 23.6F),
                    new Pair<>(24F, 26.4F),
                    new Pair<>(30F, 30F),
                    new Pair<>(100F, 100F)
            )),

            new Pair<>(1.5F, MapsKt.mapOf(
                    new Pair<>(8F, 12F),
                    new Pair<>(10F, 15F),
                    new Pair<>(12F, 18F),
                    new Pair<>(14F, 22F),
                    new Pair<>(18F, 24F),
                    new Pair<>(20F, 26F),
                    new Pair<>(24F, 28F),
                    new Pair<>(30F, 30F),
                    new Pair<>(100F, 100F)
            )),

            new Pair<>(1.8F, MapsKt.mapOf(
                    new Pair<>(8F, 14.4F),
                    new Pair<>(10F, 18F),
                    new Pair<>(12F, 21.6F),
                    new Pair<>(14F, 24.4F),
                    new Pair<>(18F, 26F),
                    new Pair<>(20F, 30F),
                    new Pair<>(24F, 32F),
                    new Pair<>(30F, 34F),
                    new Pair<>(100F, 100F)
            ))
    );

    /**
     * table from base text size to scaled text size, with the same values as the 1.5 scale table
     */
    public static final Object defaultSizes =
            MapsKt.mapOf(
                    new Pair<>(8F, 12F),
                    new Pair<>(10F, 15F),
                    new Pair<>(12F, 18F),
                    new Pair<>(14F, 22F),
                    new Pair<>(18F, 24F),
                    new Pair<>(20F, 26F),
                    new Pair<>(24F, 28F),
                    new Pair<>(30F, 30F),
                    new Pair<>(100F, 100F)
            );
}
