/*
 * Stores a PaidNote property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.PaidNote;

public class PaidNoteConverter extends BaseConvert<PaidNote> {
}
