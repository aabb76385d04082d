package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups the byte offsets and lengths of the unload-goods request.
 */
public interface TransferCarConstant$DATA$REQ_UNLOAD_GOODS$FIELD {
}
