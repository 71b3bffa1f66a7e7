// Stand-in for mysnackbar's Prompt: the kind of a top snackbar message and its background colour.
package com.trycatch.mysnackbar;

public enum Prompt {
    SUCCESS(0xFF3BB36C), ERROR(0xFFE74C3C), WARNING(0xFFF5A623);

    private final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
