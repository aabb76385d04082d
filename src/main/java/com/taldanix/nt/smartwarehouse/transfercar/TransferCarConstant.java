/*
 * Describes the byte layout of the data sections of transfer car request and response messages as
 * compile-time constants, grouped by message, then field, then fixed value. Each message interface
 * gives a total or minimum length, a FIELD group holding each field's zero-based byte offset INDEX
 * and byte count LENGTH, and in some messages a CONSTANT group with fixed byte values. Most
 * offsets are built by adding the previous field's INDEX and LENGTH, so changing one LENGTH moves
 * every later field of that message. RSP_UNLOAD_GOODS instead uses literal offsets, which must be
 * kept in step by hand.
 */
package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant {
    interface DATA {
        interface REQ_GET_COORDINATES {
            /**
             * The request body is a single byte, the RESERVE field at offset 0.
             */
            public static final int LENTH = 1;

            interface FIELD {
                interface RESERVE {
                    public static final int INDEX = 0;
                    public static final int LENGTH = 1;
                }
            }

            interface CONSTANT {
                interface RESERVE {
                    /**
                     * Value written into the reserve byte, so the one-byte request body is a
                     * single zero.
                     */
                    public static final byte DEFAULT_VALUE = 0x0;
                }
            }
        }

        interface RSP_GET_COORDINATES {
            public static final int LENGTH = 7;

            interface FIELD {
                interface ERR_CODE {
                    public static final int INDEX = 0;
                    public static final int LENGTH = 2;
                }

                interface MCH_STA {
                    /**
                     * Chained offsets give ERR_CODE bytes 0-1, MCH_STA byte 2, X_COORDINATE bytes
                     * 3-4 and Y_COORDINATE bytes 5-6, which ends exactly at LENGTH 7.
                     */
                    public static final int INDEX = TransferCarConstant.DATA.RSP_GET_COORDINATES.FIELD.ERR_CODE.INDEX + TransferCarConstant.DATA.RSP_GET_COORDINATES.FIELD.ERR_CODE.LENGTH;
                    public static final int LENGTH = 1;
                }

                interface X_COORDINATE {
                    public static final int INDEX = TransferCarConstant.DATA.RSP_GET_COORDINATES.FIELD.MCH_STA.INDEX + TransferCarConstant.DATA.RSP_GET_COORDINATES.FIELD.MCH_STA.LENGTH;
                    public static final int LENGTH = 2;
                }

                interface Y_COORDINATE {
                    public static final int INDEX = TransferCarConstant.DATA.RSP_GET_COORDINATES.FIELD.X_COORDINATE.INDEX + TransferCarConstant.DATA.RSP_GET_COORDINATES.FIELD.X_COORDINATE.LENGTH;
                    public static final int LENGTH = 2;
                }
            }

            interface CONSTANT {
            }
        }

        interface REQ_RECEIVE_POSITION {
            /**
             * One byte covers just the COUNT field, so a body with zero position entries is the
             * shortest valid request.
             */
            public static final int MIN_LENTH = 1;

            interface FIELD {
                interface COUNT {
                    public static final int INDEX = 0;
                    public static final int LENGTH = 1;
                }

                interface POSITION {
                    /**
                     * Position entries follow directly after the one-byte COUNT; their offsets
                     * below are relative to the start of each entry, not to the body.
                     */
                    public static final int INDEX = 1;

                    interface SINGLE_POSITION {
                        /**
                         * Sums the three nested lengths, 1 + 2 + 2 = 5 bytes per entry. Here INDEX
                         * names the nested interface declared below, not POSITION.INDEX, so this
                         * value stays correct if the X or Y widths change.
                         */
                        public static final int LENGTH = TransferCarConstant.DATA.REQ_RECEIVE_POSITION.FIELD.POSITION.SINGLE_POSITION.INDEX.LENGTH + TransferCarConstant.DATA.REQ_RECEIVE_POSITION.FIELD.POSITION.SINGLE_POSITION.X_COORDINATE.LENGTH + TransferCarConstant.DATA.REQ_RECEIVE_POSITION.FIELD.POSITION.SINGLE_POSITION.Y_COORDINATE.LENGTH;

                        interface INDEX {
                            public static final int INDEX = 0;
                            public static final int LENGTH = 1;
                        }

                        interface X_COORDINATE {
                            /**
                             * Within an entry, the index byte is at 0, X at 1-2 and Y at 3-4.
                             */
                            public static final int INDEX = TransferCarConstant.DATA.REQ_RECEIVE_POSITION.FIELD.POSITION.SINGLE_POSITION.INDEX.INDEX + TransferCarConstant.DATA.REQ_RECEIVE_POSITION.FIELD.POSITION.SINGLE_POSITION.INDEX.LENGTH;
                            public static final int LENGTH = 2;
                        }

                        interface Y_COORDINATE {
                            public static final int INDEX = TransferCarConstant.DATA.REQ_RECEIVE_POSITION.FIELD.POSITION.SINGLE_POSITION.X_COORDINATE.INDEX + TransferCarConstant.DATA.REQ_RECEIVE_POSITION.FIELD.POSITION.SINGLE_POSITION.X_COORDINATE.LENGTH;
                            public static final int LENGTH = 2;
                        }
                    }
                }
            }

            interface CONSTANT {
            }
        }

        interface RSP_RECEIVE_POSITION {
            /**
             * Five bytes reach through FAILED_COUNT (ERR_CODE 0-1, MCH_STA 2, RESERVE 3,
             * FAILED_COUNT 4); a response with no failed entries has exactly this size.
             */
            public static final int MIN_LENTH = 5;

            interface FIELD {
                interface ERR_CODE {
                    public static final int INDEX = 0;
                    public static final int LENGTH = 2;
                }

                interface MCH_STA {
                    public static final int INDEX = TransferCarConstant.DATA.RSP_RECEIVE_POSITION.FIELD.ERR_CODE.INDEX + TransferCarConstant.DATA.RSP_RECEIVE_POSITION.FIELD.ERR_CODE.LENGTH;
                    public static final int LENGTH = 1;
                }

                interface RESERVE {
                    public static final int INDEX = TransferCarConstant.DATA.RSP_RECEIVE_POSITION.FIELD.MCH_STA.INDEX + TransferCarConstant.DATA.RSP_RECEIVE_POSITION.FIELD.MCH_STA.LENGTH;
                    public static final int LENGTH = 1;
                }

                interface FAILED_COUNT {
                    public static final int INDEX = TransferCarConstant.DATA.RSP_RECEIVE_POSITION.FIELD.RESERVE.INDEX + TransferCarConstant.DATA.RSP_RECEIVE_POSITION.FIELD.RESERVE.LENGTH;
                    public static final int LENGTH = 1;
                }

                interface FAILED_INDEX {
                    /**
                     * The list of failed indices starts at byte 5 and has no fixed LENGTH; how
                     * many bytes follow is given by FAILED_COUNT and the message size.
                     */
                    public static final int INDEX = TransferCarConstant.DATA.RSP_RECEIVE_POSITION.FIELD.FAILED_COUNT.INDEX + TransferCarConstant.DATA.RSP_RECEIVE_POSITION.FIELD.FAILED_COUNT.LENGTH;
                }
            }

            interface CONSTANT {
                interface RESERVE {
                    public static final byte DEFAULT_VALUE = 0x0;
                }
            }
        }

        interface REQ_UNLOAD_GOODS {
            /**
             * Total length equals X_COORDINATE at bytes 0-1 plus Y_COORDINATE at bytes 2-3.
             */
            public static final int LENTH = 4;

            interface FIELD {
                interface X_COORDINATE {
                    public static final int INDEX = 0;
                    public static final int LENGTH = 2;
                }

                interface Y_COORDINATE {
                    public static final int INDEX = TransferCarConstant.DATA.REQ_UNLOAD_GOODS.FIELD.X_COORDINATE.INDEX + TransferCarConstant.DATA.REQ_UNLOAD_GOODS.FIELD.X_COORDINATE.LENGTH;
                    public static final int LENGTH = 2;
                }
            }

            interface CONSTANT {
            }
        }

        interface RSP_UNLOAD_GOODS {
            /**
             * Four bytes: ERR_CODE 0-1, MCH_STA 2, RESERVE 3.
             */
            public static final int LENTH = 4;

            interface FIELD {
                interface ERR_CODE {
                    public static final int INDEX = 0;
                    public static final int LENGTH = 2;
                }

                interface MCH_STA {
                    /**
                     * Literal offsets here match what chaining would give (0 + 2 = 2, then 2 + 1 =
                     * 3), so changing ERR_CODE's LENGTH requires editing both later offsets and
                     * LENTH.
                     */
                    public static final int INDEX = 2;
                    public static final int LENGTH = 1;
                }

                interface RESERVE {
                    public static final int INDEX = 3;
                    public static final int LENGTH = 1;
                }
            }

            interface CONSTANT {
                interface RESERVE {
                    public static final byte DEFAULT_VALUE = 0x0;
                }
            }
        }
    }
}
