package com.ixretec.ixretec.api.model

/**
 * The kind of a store ban: for one store (INDIVIDUAL), for all stores (COLLECTIVE,
 * COLLECTIVE_LONG), a warning, or the fixed-term bans IHO and CHO_*. Stored by constant name.
 */
enum class BanType {
    COLLECTIVE,
    COLLECTIVE_LONG,
    WARNING,
    INDIVIDUAL,
    IHO,
    CHO_3_MONTHS,
    CHO_6_MONTHS,
    CHO_12_MONTHS,
    CHO_2_YEARS,
}
