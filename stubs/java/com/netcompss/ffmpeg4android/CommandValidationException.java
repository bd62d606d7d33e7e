// Stand-in for ffmpeg4android's CommandValidationException (a licensed library): thrown for a malformed command.
package com.netcompss.ffmpeg4android;

public class CommandValidationException extends Exception {
    public CommandValidationException(String message) {
        super(message);
    }
}
