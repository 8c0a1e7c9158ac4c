#!/usr/bin/env python3
"""Staged build helper: compiles src/main/java with javac (stubs/ and the generated R beside it,
no implicit source path), drops every file that fails, repeats until the rest compiles, and
writes the failing files into pom.xml's exclude list. Run after a build has made target/cp.txt.
Usage: scripts/update-excludes.py [build dir]"""
import pathlib, re, subprocess, sys, tempfile

root = pathlib.Path(__file__).resolve().parent.parent
build = pathlib.Path(sys.argv[1]) if len(sys.argv) > 1 else root / 'target'
cp = (build / 'cp.txt').read_text().strip()
main = sorted(str(p) for p in (root / 'src/main/java').rglob('*.java'))
extra = sorted(str(p) for d in (root / 'stubs', build / 'generated-sources/r') for p in d.rglob('*.java'))
excluded = set()
while True:
    with tempfile.TemporaryDirectory() as out:
        files = [f for f in main if f not in excluded] + extra
        argfile = pathlib.Path(out) / 'files'
        argfile.write_text('\n'.join(files))
        r = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8',
                            '-implicit:none', '-sourcepath', '', '-d', out, '-cp', cp, '@' + str(argfile)],
                           capture_output=True, text=True)
    bad = set(re.findall(r'^(/\S+\.java):\d+: error', r.stderr, re.M))
    if r.returncode == 0 and not bad:
        break
    outside = [b for b in bad if b not in main]
    if outside or not bad:
        sys.exit('errors outside src/main/java:\n' + r.stderr[:5000])
    excluded |= bad
rel = sorted(str(pathlib.Path(f).relative_to(root / 'src/main/java')) for f in excluded)
pom = (root / 'pom.xml').read_text()
lines = ''.join(f'                        <exclude>{f}</exclude>\n' for f in rel)
pom = re.sub(r'(<!-- EXCLUDES-BEGIN -->\n).*?(\s*<!-- EXCLUDES-END -->)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), pom, flags=re.S)
(root / 'pom.xml').write_text(pom)
print(f'{len(main) - len(excluded)} of {len(main)} files compile; {len(excluded)} excluded')
