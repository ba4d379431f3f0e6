/*
 * Holds one untyped delegate, and each method casts it to the type that method needs: a Galois
 * field for Reed-Solomon error correction, an XML pull-parser factory for manifest parsing, an
 * activity for the click handler, or a result callback for success and failure. The no-argument
 * constructor supplies a pull-parser factory, which suits parse. Any other method then gets a
 * ClassCastException if the delegate is not its type. The methods share no state beyond the
 * delegate.
 */
package app.support

import android.net.Uri
import android.view.View
import com.chat.base.net.entity.CommonResponse
import com.google.android.exoplayer2.ParserException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.lorvevan.tsdd.demo.MainActivity
import callback.SyncCallback
import app.captcha.ResultCallback
import resources.ResourceLoader
import com.google.android.exoplayer2.upstream.ParsingLoadable
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import manifest.ParsedManifest
import manifest.XmlManifestParser
import java.io.IOException
import java.io.InputStream

class CallbackWrapper(@JvmField val delegate: Any):SyncCallback,ParsingLoadable.Parser<Any>,ResourceLoader {

    /**
     * A failure to create the factory is rethrown unchecked, so callers of this constructor need
     * no checked-exception handling.
     */
    constructor() : this(
        try {
            XmlPullParserFactory.newInstance()
        } catch (e: XmlPullParserException) {
            throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
        }
    )

    @Throws(ReedSolomonException::class)
    fun correctErrors(twoS:Int, received: IntArray): Int {
        if (received.size <= 0) {
            throw IllegalArgumentException()
        }
        val gf =delegate as GaloisField
        val poly = GfPoly(gf, received)
        // 计算伴随式
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        // Syndrome i is the received polynomial evaluated at alpha^(i + generatorBase), stored in
        // reverse order. If every syndrome is zero, received is left untouched and 0 is returned.
        for (i in 0 until twoS) {
            val eval = poly.evaluateAt(gf.exp(i + gf.generatorBase))
            syndromeCoefficients[syndromeCoefficients.size - 1 - i] = eval
            if (eval != 0) {
                noError = false
            }
        }
        if (noError) {
            return 0
        }
        val syndrome = GfPoly(gf, syndromeCoefficients)
        val monomial = gf.buildMonomial(twoS, 1)
        // 欧几里得算法求错误位置多项式 sigma 与错误值多项式 omega
        var rLast = monomial
        var r = syndrome
        // The Euclidean algorithm starts from x^twoS and the syndrome, with rLast holding the one
        // of higher degree.
        if (rLast.degree < r.degree) {
            val temp = rLast
            rLast = r
            r = temp
        }
        var tLast = gf.zero
        var t = gf.one
        // The loop stops once deg r drops below twoS/2; with twoS = 4 it runs while deg r is at
        // least 2.
        while (2 * r.degree >= twoS) {
            val rLastLast = rLast
            val tLastLast = tLast
            rLast = r
            tLast = t
            if (rLast.isZero) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            r = rLastLast
            var q = gf.zero
            val dltInverse = gf.inverse(rLast.getCoefficient(rLast.degree))
            // Long division of the older remainder by rLast, collecting the quotient in q.
            while (r.degree >= rLast.degree && !r.isZero) {
                val degreeDiff = r.degree - rLast.degree
                val scale = gf.multiply(r.getCoefficient(r.degree), dltInverse)
                q = q.addOrSubtract(gf.buildMonomial(degreeDiff, scale))
                r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale))
            }
            // Bezout-coefficient recurrence: t_i = q·t_{i-1} ± t_{i-2}.
            t = q.multiply(tLast).addOrSubtract(tLastLast)
            if (r.degree >= rLast.degree) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial? r: $r, rLast: $rLast")
            }
        }
        val sigmaTildeAtZero = t.getCoefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        // Both polynomials are scaled so that sigma(0) is 1.
        val inverse = gf.inverse(sigmaTildeAtZero)
        val solution = arrayOf(t.multiply(inverse), r.multiply(inverse))
        val sigma = solution[0]
        val omega = solution[1]
        // 求错误位置
        val numErrors = sigma.degree
        val errorLocations: IntArray
        // With one error, sigma is 1 + X·x, so its x coefficient X is the error location.
        if (numErrors == 1) {
            errorLocations = intArrayOf(sigma.getCoefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var e = 0
            var i = 1
            // Tries every nonzero field element as a root, and each root i gives the location
            // inverse(i). Finding fewer roots than the degree of sigma raises an exception.
            while (i < gf.size && e < numErrors) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[e] = gf.inverse(i)
                    e++
                }
                i++
            }
            if (e != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }
        // 求错误值
        val s = errorLocations.size
        val errorMagnitudes = IntArray(s)
        for (i in 0 until s) {
            val xiInverse = gf.inverse(errorLocations[i])
            var denominator = 1
            for (j in 0 until s) {
                if (i != j) {
                    val term = gf.multiply(errorLocations[j], xiInverse)
                    // Adds 1 in characteristic two by flipping the lowest bit; for example, 6
                    // becomes 7 and 7 becomes 6.
                    val termPlus1 = if ((term and 1) == 0) term or 1 else term and 1.inv()
                    denominator = gf.multiply(denominator, termPlus1)
                }
            }
            // Forney formula: omega(Xi⁻¹) divided by the product of (1 + Xj·Xi⁻¹), with an extra
            // factor of Xi⁻¹ when generatorBase is nonzero.
            errorMagnitudes[i] = gf.multiply(omega.evaluateAt(xiInverse), gf.inverse(denominator))
            if (gf.generatorBase != 0) {
                errorMagnitudes[i] = gf.multiply(errorMagnitudes[i], xiInverse)
            }
        }
        for (i in errorLocations.indices) {
            // Index 0 holds the highest-degree coefficient, so position counts from the end; with
            // size 10 and log 2, index 7 is corrected.
            val position = received.size - 1 - gf.log(errorLocations[i])
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // Adding the magnitude in the binary field is an XOR.
            received[position] = received[position] xor errorMagnitudes[i]
        }
        return errorLocations.size
    }

    @Throws(IOException::class)
    override fun parse(uri:Uri,inputStream:InputStream): Any {
        var parser: XmlPullParser? = null
        try {
            parser = (delegate as XmlPullParserFactory).newPullParser()
            // A null encoding lets the pull parser detect the encoding from the stream.
            parser!!.setInput(inputStream, null)
            val xmlManifestParser = XmlManifestParser(uri.toString())
            return xmlManifestParser.parse(parser) as ParsedManifest
        } catch (e: XmlPullParserException) {
            // Malformed XML is reported as a malformed-manifest ParserException rather than as the
            // raw pull-parser error.
            throw ParserException.createForMalformedManifest(null, e)
        }
    }

    /**
     * Opens a fixed page in the delegate activity's web view.
     */
    override fun onClick(view: View) {
        (delegate as MainActivity).showWebView("https://service.example/terms.html")
    }
    /**
     * Success forwards the response's status and msg to the same callback that onFail uses, so the
     * receiver handles both outcomes through onResult.
     */
    override fun onSuccess( data: Any) {
        val result = data as CommonResponse
        (delegate as ResultCallback).onResult(result.status,result.msg)
    }

    override fun onFail(code: Int, msg: String) {
        (delegate as ResultCallback).onResult(code,msg)
    }
}
