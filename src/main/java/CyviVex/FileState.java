package CyviVex;

// stałe określające czy otworzono plik a jeśli to czy plik zawiera dane (został poprawnie zinterpretowany)
public enum FileState {
	/**
	 * Only JEST_PLIK_I_DANE opens the data windows, and NIE_MA_PLIKU shows an error. JEST_PLIK
	 * makes the menu listeners do nothing.
	 */
	JEST_PLIK_I_DANE, JEST_PLIK, NIE_MA_PLIKU;
}
