package app.download

import kotlinx.coroutines.delay

/**
 * Вызывает [onTenth] для значений от 0 до 100 включительно; между вызовами пауза
 * `delayMs` — случайное число между [to] и [from], делённое на 100 (мс).
 */
suspend fun progressTickLoop(from: Int, to: Int, onTenth: suspend (low: Int) -> Unit) {
    val random = Math.random()
    // Example: from=5000, to=1000, random=0.5 gives 3000/100 = 30 ms.
    val delayMs = ((random * (from - to) + to).toInt() / 100).toLong()
    var i = 0
    // 101 calls, with a pause after each, including the last.
    while (i <= 100) {
        onTenth(i)
        delay(delayMs)
        i++
    }
}
