package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups the byte offsets and lengths of the get-coordinates request.
 */
public interface TransferCarConstant$DATA$REQ_GET_COORDINATES$FIELD {
}
