// Replaces the material-dialogs library (com.afollestad.materialdialogs): the button that was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
