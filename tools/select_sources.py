#!/usr/bin/env python3
"""Copies the first commit's sources that the build compiles into <out>: every file under src/main/java
except those that pom.xml lists between the BUILD-EXCLUDES markers (one glob a line, relative to
src/main/java; '#' starts a comment). TRY_INCLUDE (a regex, from the environment) takes matching files
back in for a trial build."""
import fnmatch, os, re, shutil, sys
base, out = sys.argv[1], sys.argv[2]
pom = open(os.path.join(base, "pom.xml"), encoding="utf-8").read()
block = pom.split("BUILD-EXCLUDES-BEGIN", 1)[1].split("BUILD-EXCLUDES-END", 1)[0]
globs = [l.split("#", 1)[0].strip() for l in block.splitlines()]
globs = [g for g in globs if g]
trial = os.environ.get("TRY_INCLUDE")
src = os.path.join(base, "src", "main", "java")
shutil.rmtree(out, ignore_errors=True)
kept = left = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, "/")
        split = re.search(r"\.\d+\.(java|kt)$", rel)  # A.2.java ...: the rest of A, merged into A by hand
        if split or any(fnmatch.fnmatchcase(rel, g) for g in globs) and not (trial and re.search(trial, rel)):
            left += 1
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(root, f), os.path.join(out, rel))
        kept += 1
print(f"sources: {kept} compiled, {left} left out", file=sys.stderr)
