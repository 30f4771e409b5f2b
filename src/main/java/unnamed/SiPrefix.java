/*
 * Plain enum of SI prefix names; ordinal 10 is one, the unprefixed unit, with ten entries on each
 * side.
 */
package unnamed;

public enum SiPrefix { // Ordered SI prefixes from 10^24 down to 10^-24.
    yotta,
    zetta,
    exa,
    peta,
    tera,
    giga,
    mega,
    kilo,
    hecto,
    deca,
    one,
    deci,
    centi,
    milli,
    micro,
    nano,
    pico,
    femto,
    atto,
    zepto,
    yocto;

    SiPrefix() {
    }
}
