<p>Hello, ${name}!</p>
