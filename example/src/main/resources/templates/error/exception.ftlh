<p>Error: ${wtx_exception}</p>
