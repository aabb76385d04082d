/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.taldanix.nt.machine;

/**
 * @description: 未找到文件异常类
 */

public class NotFoundFileException extends Exception {

    public NotFoundFileException(String msg) {
        super(msg);
    }

}
