/*
 * Constants for building and reading messages, grouped as nested interfaces per message kind, each
 * split into CONSTANT (command and action byte values) and FIELD (data length plus start offset
 * and byte count of each data field). The request and response for reading or writing a system
 * parameter share command byte 8 and the same READ/WRITE and parameter index codes. The response
 * places the index and value after a two-byte error code and a status byte.
 */
package com.taldanix.nt.vendingmachine.ipsmsg.constant;

public interface IpsExcsConstant {

    interface IPS_EXCS_MSG {

        interface REQ_R_W_SYSTEM_PARAMETER {
            interface CONSTANT {
                interface FUNC {
                    /**
                     * The response uses the same command byte, 8, so a request and its reply carry
                     * a matching command value.
                     */
                    byte CMD = 8;

                    interface PARA {
                        /**
                         * READ and WRITE are the function parameter values that select the
                         * direction of the parameter operation.
                         */
                        byte READ = 0;
                        byte WRITE = 1;
                    }
                }

                interface DATA {
                    interface INDEX {
                        /**
                         * These eight index codes, 0 to 7, pick which system parameter is read or
                         * written.
                         */
                        byte X_AXIS_MOTOR_STARTING_SPEED = 0;
                        byte X_AXIS_MOTOR_MAXIMUM_SPEED = 1;
                        byte X_AXIS_MOTOR_ACCELERATION_DISTANCE = 2;
                        byte Y_AXIS_MOTOR_STARTING_SPEED = 3;
                        byte Y_AXIS_MOTOR_MAXIMUM_SPEED = 4;
                        byte Y_AXIS_MOTOR_ACCELERATION_DISTANCE = 5;
                        byte CAR_WHEEL_CIRCUMFERENCE = 6;
                        byte LIFTING_SYNCHRONOUS_WHEEL_CIRCUMFERENCE = 7;
                    }

                }
            }

            interface FIELD {

                interface DATA {
                    /**
                     * The fields fill the data part exactly: 1 byte of index at offset 0 plus 4
                     * bytes of value at offset 1 gives 5.
                     */
                    int DATA_LEN = 5;

                    interface INDEX {
                        /**
                         * INDEX here is the start offset of the parameter index byte, not the
                         * index value itself.
                         */
                        int INDEX = 0;
                        int LENGTH = 1;
                    }

                    interface PARA_VALUE {
                        /**
                         * The 4 value bytes occupy offsets 1 to 4, right after the index byte.
                         */
                        int INDEX = 1;
                        int LENGTH = 4;
                    }
                }
            }
        }

        interface RSP_R_W_SYSTEM_PARAMETER {
            interface CONSTANT {
                interface FUNC {
                    byte CMD = 8;

                    interface PARA {
                        byte READ = 0;
                        byte WRITE = 1;
                    }
                }

                interface DATA {
                    interface INDEX {
                        byte X_AXIS_MOTOR_STARTING_SPEED = 0;
                        byte X_AXIS_MOTOR_MAXIMUM_SPEED = 1;
                        byte X_AXIS_MOTOR_ACCELERATION_DISTANCE = 2;
                        byte Y_AXIS_MOTOR_STARTING_SPEED = 3;
                        byte Y_AXIS_MOTOR_MAXIMUM_SPEED = 4;
                        byte Y_AXIS_MOTOR_ACCELERATION_DISTANCE = 5;
                        byte CAR_WHEEL_CIRCUMFERENCE = 6;
                        byte LIFTING_SYNCHRONOUS_WHEEL_CIRCUMFERENCE = 7;
                    }
                }
            }

            interface FIELD {
                interface DATA {
                    /**
                     * The fields sum to 8: error code at offsets 0 to 1, status at 2, index at 3,
                     * and value at 4 to 7.
                     */
                    int DATA_LEN = 8;

                    /**
                     * The two error code bytes come first, so later fields start at offset 2.
                     */
                    interface ERR_CODE {
                        int INDEX = 0;
                        int LENGTH = 2;
                    }

                    interface SYST_STA {
                        int INDEX = 2;
                        int LENGTH = 1;
                    }

                    interface INDEX {
                        int INDEX = 3;
                        int LENGTH = 1;
                    }

                    interface PARA_VALUE {
                        int INDEX = 4;
                        int LENGTH = 4;
                    }
                }
            }
        }

        interface REQ_EXTERNAL_DOOR_CONTROL {
            interface CONSTANT {
                interface FUNC {
                    /**
                     * External door control uses command 3 with a fixed function parameter of
                     * 0x00.
                     */
                    byte CMD = 3;
                    byte PARA = 0x00;
                }

                interface DATA {
                    interface ACTION {
                        byte OPEN_EXTERNAL_DOOR = 0;
                        byte CLOSE_EXTERNAL_DOOR = 1;
                        byte CLOSE_EXTERNAL_DOOR_WITHOUT_DETECT_INFRARED_GRATING_AND_DETECT_COLLISION_SENSOR = 2;
                        byte CLOSE_EXTERNAL_DOOR_BY_FORCE = 3;
                    }
                }
            }

            interface FIELD {
                interface DATA {
                    /**
                     * The data part is the single action byte, holding one of the four action
                     * codes 0 to 3.
                     */
                    int DATA_LEN = 1;

                    interface ACTION {
                        int INDEX = 0;
                        int LENGTH = 1;
                    }
                }
            }
        }

        interface RSP_EXTERNAL_DOOR_CONTROL {
        }

        interface REQ_INNER_DOOR_CONTROL {

        }

        interface RSP_INNER_DOOR_CONTROL {

        }
    }
}
