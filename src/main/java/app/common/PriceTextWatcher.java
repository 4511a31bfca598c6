/*
 * Reformats a price EditText after each edit. It re-inserts grouping separators, keeps decimals as
 * typed, optionally appends a 원 suffix, and moves the cursor by the change in length.
 * onTextChanged records whether the text has a decimal separator, and afterTextChanged, which runs
 * next for the same edit, uses that flag to pick the format. The separator characters come from
 * the default locale.
 */
package app.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;

/**
 *
 *  입력된 가격에 한글화, 그룹핑
 */
public class PriceTextWatcher implements TextWatcher {
    private EditText editText;
    private boolean hasDecimalPoint;
    private boolean showWonSuffix = true;

    /**
     * With the separator always shown, a just-typed trailing point survives, so 12. stays 12.
     * instead of collapsing to 12. It also guarantees that formatDecimal finds the separator in
     * the formatted text.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
    {
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
    }

    private DecimalFormat integerFormat = new DecimalFormat("#,###");

    public PriceTextWatcher(final EditText text) {
        this.editText = text;
        this.hasDecimalPoint = false; // 기본값 : 정수자리수 판별
    }

    public void setShowWonSuffix(boolean use) {
        this.showWonSuffix = use;
    }

    // 텍스트 변경 직전
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // 텍스트 변경 직후
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        String strToCompare = String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
        this.hasDecimalPoint = text.contains(strToCompare);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 1. TextWatcher 등록 해제
        editText.removeTextChangedListener(PriceTextWatcher.this);

        // The watcher is removed before setText because setText fires the watchers again; left
        // registered, it would re-enter afterTextChanged on its own output.
        try {
            int inputLength = editText.getText().length();

            // parse reads from the start and stops at the first character it cannot use, so a
            // trailing 원 from earlier formatting is ignored. Text with no leading number throws
            // ParseException and is left as it is.
            String value = editable.toString();

            // 2. 기존의 ',' 모두 제거
            value = value.replace(String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");

            // 3. 변경된 숫자로 텍스트에서 가져오기
            Number number = decimalFormat.parse(value);

            // 4. 커서 위치 저장
            int cursor = editText.getSelectionStart();

            // 5. DecimalFormat을 사용하여 형식 변경하기
            if (showWonSuffix) {
                if (hasDecimalPoint) {
                    editText.setText(formatDecimal(value, number) + "원");
                } else {
                    editText.setText(integerFormat.format(number) + "원");
                }
            } else {
                if (hasDecimalPoint) {
                    editText.setText(formatDecimal(value, number));
                } else {
                    editText.setText(integerFormat.format(number));
                }
            }

            // 6. 커서 위치 조정
            int diff = editText.getText().length() - inputLength;
            // For example, typing 5 before 원 in 1,234원 gives 1,2345원: length 7, cursor 6. That
            // becomes 12,345원, still 7 long, so newCursor stays 6, which is within 7 minus the
            // suffix length 1. The cursor lands just before 원.
            int newCursor = cursor + diff;
            int stringLength = 0;

            if (showWonSuffix) {
                // '원'이 붙었다면 원의 길이만큼 뺀다. (즉, 원 앞으로 커서 위치를 놓기 위함)
                stringLength = "원".length();
            }

            // A cursor at 0 or past the suffix is moved to just before the suffix, or to the end
            // when no suffix is used.
            if (0 < newCursor && newCursor <= editText.getText().length() - stringLength) {
                editText.setSelection(newCursor);
            } else {
                editText.setSelection(editText.getText().length() - stringLength);
            }

        } catch(NumberFormatException | ParseException e) {
            // 숫자가 아니면 그대로 둔다
        }

        // 7. TextWatcher 등록
        this.editText.addTextChangedListener(PriceTextWatcher.this);
    }

    // 입력한 소수 자릿수를 그대로 유지하여 형식 변경
    private String formatDecimal(String value, Number number) {
        char sep = decimalFormat.getDecimalFormatSymbols().getDecimalSeparator();
        String formatted = decimalFormat.format(number);
        // Counts the digits typed after the separator. For example, 1234.50 formats as 1,234.5;
        // its two typed digits are within the maximum of 2, so the result is 1,234.50. With 1.234,
        // three digits exceed 2, so the rounded 1.23 is returned.
        int typedStart = value.indexOf(sep) + 1;
        int typedEnd = typedStart;
        while (typedEnd < value.length() && Character.isDigit(value.charAt(typedEnd))) {
            typedEnd++;
        }
        if (typedEnd - typedStart > decimalFormat.getMaximumFractionDigits()) {
            return formatted;
        }
        return formatted.substring(0, formatted.indexOf(sep) + 1) + value.substring(typedStart, typedEnd);
    }
}
