package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups fixed byte values for the unload-goods request.
 */
public interface TransferCarConstant$DATA$REQ_UNLOAD_GOODS$CONSTANT {
}
